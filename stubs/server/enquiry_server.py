#!/usr/bin/env python3
"""Stand-in for the app's enquiry server, which can't be had here.

Serves every call of Api.java (form-encoded POSTs under /data/) from its own data file,
enquiry_data.json beside it, kept in memory: sign-ins, push tokens and read marks change only the
running copy. Listens on 127.0.0.1 on the port given.

usage: python3 stubs/server/enquiry_server.py PORT
"""
import json
import os
import sys
from datetime import datetime
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs

PAGE_SIZE = 10
TYPES = {'Live': 'live', 'Mid': 'mid', 'Website': 'website', 'Direct': 'direct'}
USER_FIELDS = ('UserId', 'CompId', 'UserName', 'UserEmail', 'UserPhone', 'Designation',
               'LiveChatStatus', 'UserStatus', 'ADVT_Date', 'CompanyName')

with open(os.path.join(os.path.dirname(os.path.abspath(__file__)), 'enquiry_data.json')) as f:
    DATA = json.load(f)


def ok(message, **fields):
    return dict(status='success', message=message, **fields)


def failure(message):
    return dict(status='failure', message=message)


def company(comp_id):
    return next((c for c in DATA['companies'] if c['company_id'] == str(comp_id)), None)


def user_by(key, value):
    return next((u for u in DATA['users'] if str(u[key]).lower() == str(value).strip().lower()), None)


def user_reply(user, comp_id=None):
    reply = {key: user.get(key) for key in USER_FIELDS}
    if comp_id:
        reply['CompId'] = int(comp_id)
    reply['CompanyName'] = company(reply['CompId'])['company_name']
    reply['ApnsToken'] = user.get('ApnsToken')
    return reply


def enquiries(comp_id, enquiry_type='All'):
    found = [e for e in DATA['enquiries'] if str(e['CompId']) == str(comp_id)
             and enquiry_type in ('All', e['Type'])]
    return sorted(found, key=lambda e: e['EmailRecdDate'], reverse=True)


def enquiry_reply(enquiry):
    reply = {key: value for key, value in enquiry.items() if key != 'CompId'}
    reply['EmailRecdDate'] = '/Date(%d)/' % enquiry['EmailRecdDate']
    reply['EmailToDomain'] = enquiry['EmailTo'].split('@')[-1]
    return reply


def holds(enquiry, key):
    key = key.lower()
    return any(key in enquiry[field].lower()
               for field in ('EmailSender', 'EmailTo', 'EmailSubject', 'EmailBody'))


def counts(comp_id):
    reply = {}
    for enquiry_type, name in TYPES.items():
        found = enquiries(comp_id, enquiry_type)
        reply[name + 'EnquiryCount'] = len(found)
        reply[name + 'NewEnquiryCount'] = sum(1 for e in found if not e['IsRead'])
    return reply


def in_days(enquiry, first, last):
    day = datetime.utcfromtimestamp(enquiry['EmailRecdDate'] / 1000).strftime('%Y-%m-%d')
    return (not first or day >= first) and (not last or day <= last)


def login(form):
    user = user_by('UserEmail', form['email'])
    if user is None or user['password'] != form['password']:
        return failure('Invalid email or password')
    return ok('Login successful', data=user_reply(user))


def verify_otp(form):
    user = user_by('UserEmail', form['email'])
    if user is None or user['Otp'] != form['otp']:
        return failure('Invalid OTP, please try again')
    user['ApnsToken'] = form['apns_token']
    return ok('OTP verified', data=user_reply(user))


def forgot(form):
    user = user_by('UserEmail', form['email'])
    if user is None:
        return failure('This email id is not registered with us')
    return ok('A password reset link has been sent to ' + user['UserEmail'])


def user_info(form):
    user = user_by('UserId', form['user_id'])
    if user is None:
        return failure('User not found')
    if form['apns_token']:
        user['ApnsToken'] = form['apns_token']
    comp_id = form['comp_id'] or user['CompId']
    domains = sorted({e['EmailTo'].split('@')[-1] for e in enquiries(comp_id)})
    return ok('User info', data=user_reply(user, comp_id), help_url=DATA['help_url'],
              advt_date=user['ADVT_Date'], domain_list=domains,
              companies=[company(c) for c in user['companies']], **counts(comp_id))


def unread_count(form):
    if user_by('UserId', form['user_id']) is None:
        return failure('User not found')
    return ok('Unread enquiries', **{k: v for k, v in counts(form['comp_id']).items() if 'New' in k})


def logout(form):
    user = user_by('UserId', form['user_id'])
    if user is None:
        return failure('User not found')
    user['ApnsToken'] = None
    return ok('Logged out successfully')


def records(form):
    found = [e for e in enquiries(form['comp_id'], form['type'])
             if holds(e, form['filter']) and in_days(e, form['specific_date'], form['end_date'])]
    page = int(form['page'] or 1)
    return ok('Enquiries', data=[enquiry_reply(e) for e in found[(page - 1) * PAGE_SIZE:page * PAGE_SIZE]])


def enquiry_details(form):
    enquiry = next((e for e in DATA['enquiries'] if str(e['erId']) == form['enquiry_id']), None)
    if enquiry is None:
        return failure('Enquiry not found')
    enquiry['IsRead'] = True
    return ok('Enquiry', data=enquiry_reply(enquiry))


def search(form):
    found = [e for e in enquiries(form['comp_id']) if holds(e, form['search_key'])]
    return ok('Search result', data=[enquiry_reply(e) for e in found])


CALLS = {'login': login, 'verifyOTP': verify_otp, 'forgot': forgot, 'GetUserInfo': user_info,
         'GetUnreadEnquiriesCount': unread_count, 'logout': logout, 'GetRecords': records,
         'EnquiryDetails': enquiry_details, 'SearchRecords': search}


class Form(dict):
    """The posted fields; Retrofit leaves out a field whose value is null, which reads as empty."""

    def __missing__(self, key):
        return ''


class Handler(BaseHTTPRequestHandler):
    def do_POST(self):
        call = CALLS.get(self.path.rsplit('/', 1)[-1]) if self.path.startswith('/data/') else None
        if call is None:
            self.send_error(404)
            return
        body = self.rfile.read(int(self.headers.get('Content-Length', 0))).decode()
        form = Form((k, v[0]) for k, v in parse_qs(body, keep_blank_values=True).items())
        out = json.dumps(call(form)).encode()
        self.send_response(200)
        self.send_header('Content-Type', 'application/json')
        self.send_header('Content-Length', str(len(out)))
        self.end_headers()
        self.wfile.write(out)

    def log_message(self, fmt, *args):
        sys.stderr.write('enquiry server: %s\n' % (fmt % args))


if __name__ == '__main__':
    server = ThreadingHTTPServer(('127.0.0.1', int(sys.argv[1])), Handler)
    print('enquiry server on http://127.0.0.1:%d/data/' % server.server_port, flush=True)
    server.serve_forever()
